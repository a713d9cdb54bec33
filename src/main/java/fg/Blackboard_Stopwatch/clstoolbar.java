// Toolbar custom view: navigation button, title, subtitle and icon buttons laid out from the right edge.
package fg.Blackboard_Stopwatch;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class clstoolbar extends B4AClass.ImplB4AClass implements BA.SubDelegator, View.OnClickListener{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.Blackboard_Stopwatch.clstoolbar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public Object _mcallback = null;
/**
 * Prefix for the subs raised on _mcallback: _NavigationItemClick and _ToolbarClick.
 */
public String _meventname = "";
public PanelWrapper _mbase = null;
public ButtonWrapper _btnnavigation = null;
public LabelWrapper _lbltitle = null;
public LabelWrapper _lblsubtitle = null;
public String _class_globals() throws Exception{
_mbase = new PanelWrapper();
_btnnavigation = new ButtonWrapper();
_lbltitle = new LabelWrapper();
_lblsubtitle = new LabelWrapper();
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
return "";
}
/**
 * Designer entry point: the given panel becomes the base, and the navigation button gets a
 * FontAwesome glyph. The labels are built before _resettoolbar places everything using the base's
 * current size.
 */
public String  _designercreateview(Object _base,LabelWrapper _lbl,Map _props) throws Exception{
_mbase = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _base);
_btnnavigation = _createbutton(BA.ObjectToString(Common.Chr((int) (0xf0c9))),"",true);
_lbltitle.Initialize(ba,"");
_lbltitle.setTextColor(Colors.White);
_lbltitle.setTextSize((float) (18));
_lbltitle.setGravity(Gravity.LEFT+Gravity.BOTTOM);
_lblsubtitle.Initialize(ba,"");
_lblsubtitle.setTextColor(Colors.White);
_lblsubtitle.setTextSize((float) (12));
_lblsubtitle.setGravity(Gravity.LEFT+Gravity.TOP);
// A single line with an ellipsis at the end keeps long titles from wrapping into the other label.
for (LabelWrapper _l : new LabelWrapper[]{_lbltitle,_lblsubtitle}) {
((TextView) _l.getObject()).setSingleLine(true);
((TextView) _l.getObject()).setEllipsize(TextUtils.TruncateAt.END);
}
_resettoolbar();
return "";
}
/**
 * The tag lets the _ToolbarClick handler tell buttons apart; every button reports to this
 * toolbar's onClick.
 */
public ButtonWrapper  _createbutton(String _icon,String _tag,boolean _fontawesome) throws Exception{
ButtonWrapper _btn = new ButtonWrapper();
_btn.Initialize(ba,"");
_btn.setTypeface(_fontawesome ? TypefaceWrapper.getFONTAWESOME() : TypefaceWrapper.getMATERIALICONS());
_btn.setText(BA.ObjectToCharSequence(_icon));
_btn.setTextSize((float) (20));
_btn.setTextColor(Colors.White);
_btn.setColor(Colors.Transparent);
_btn.setTag((Object)(_tag));
((View) _btn.getObject()).setOnClickListener(this);
return _btn;
}
/**
 * Removes every view, added buttons included, then places the navigation button as an h by h
 * square and splits the rest: the title takes the top 60 percent and the subtitle sits below. With
 * h at 56, the title is 33 high and the subtitle 23.
 */
public String  _resettoolbar() throws Exception{
int _h = _mbase.getHeight();
_mbase.RemoveAllViews();
// Needs the base at its final size; at zero height every view gets zero size.
_mbase.AddView((View)(_btnnavigation.getObject()),(int) (0),(int) (0),_h,_h);
_mbase.AddView((View)(_lbltitle.getObject()),_h,(int) (0),_mbase.getWidth()-_h,(int) (_h*0.6));
_mbase.AddView((View)(_lblsubtitle.getObject()),_h,(int) (_h*0.6),_mbase.getWidth()-_h,_h-(int) (_h*0.6));
return "";
}
public String  _settitle(String _title) throws Exception{
_lbltitle.setText(BA.ObjectToCharSequence(_title));
return "";
}
public String  _setsubtitle(String _subtitle) throws Exception{
_lblsubtitle.setText(BA.ObjectToCharSequence(_subtitle));
return "";
}
public String  _addbutton(String _icon,String _tag,boolean _fontawesome) throws Exception{
int _h = _mbase.getHeight();
// The first three views are navigation, title and subtitle, so the first added button sits at
// width minus h and each later one h further left. With width 400 and h 56, the first goes at 344
// and the labels shrink to 288.
int _left = _mbase.getWidth()-(_mbase.getNumberOfViews()-2)*_h;
_mbase.AddView((View)(_createbutton(_icon,_tag,_fontawesome).getObject()),_left,(int) (0),_h,_h);
_lbltitle.setWidth(_left-_h);
_lblsubtitle.setWidth(_left-_h);
return "";
}
/**
 * Exposes the base panel for generic view code.
 */
public B4XViewWrapper  _asview() throws Exception{
return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _mbase.getObject());
}
@Override
public void onClick(View _view) {
// Any view other than the navigation button is an added button and is passed on, so the handler
// can read its tag.
if (_view == _btnnavigation.getObject()) Common.CallSubNew(ba,_mcallback,_meventname+"_NavigationItemClick");
else Common.CallSubNew2(ba,_mcallback,_meventname+"_ToolbarClick",(Object)(_view));
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
