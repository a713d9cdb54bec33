/*
 * Static helpers with no state. Each builder returns a new panel for the caller to add and size,
 * and sizes are given in dip and converted for the current screen.
 */
package fg.Blackboard_Stopwatch;
// Helper code module: banner height, menu rows and dividers, glyph check/radio buttons, dialog style.

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import fg.menu.customlistview;

public class mallg {
public static String _process_globals() throws Exception{
return "";
}
/**
 * Fixed at 50 dip and converted to pixels for the current density; at density 2 this is 100.
 */
public static int  _getbannerheight(BA _ba) throws Exception{
return Common.DipToCurrent((int) (50));
}
/**
 * The icon fills an h by h square on the left and the text takes the rest of the list's width, so
 * the list must already be laid out.
 */
public static PanelWrapper  _buildmenuitem(BA _ba,customlistview _clv,String _text,int _textcolor,String _icon,boolean _material) throws Exception{
PanelWrapper _pnl = new PanelWrapper();
LabelWrapper _lblicon = new LabelWrapper();
LabelWrapper _lbltext = new LabelWrapper();
int _h = Common.DipToCurrent((int) (50));
_pnl.Initialize(_ba,"");
_lblicon.Initialize(_ba,"");
_lblicon.setTypeface(_material ? TypefaceWrapper.getMATERIALICONS() : TypefaceWrapper.getFONTAWESOME());
_lblicon.setText(BA.ObjectToCharSequence(_icon));
_lblicon.setTextSize((float) (22));
_lblicon.setTextColor(_textcolor);
_lblicon.setGravity(Gravity.CENTER);
_lbltext.Initialize(_ba,"");
_lbltext.setText(BA.ObjectToCharSequence(_text));
_lbltext.setTextSize((float) (16));
_lbltext.setTextColor(_textcolor);
_lbltext.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_pnl.AddView((View)(_lblicon.getObject()),(int) (0),(int) (0),_h,_h);
_pnl.AddView((View)(_lbltext.getObject()),_h,(int) (0),_clv._asview().getWidth()-_h,_h);
return _pnl;
}
/**
 * Only sets the gray color; the caller decides the divider's height when adding it.
 */
public static PanelWrapper  _builddivider(BA _ba,customlistview _clv) throws Exception{
PanelWrapper _pnl = new PanelWrapper();
_pnl.Initialize(_ba,"");
_pnl.setColor(Colors.Gray);
return _pnl;
}
/**
 * The state list uses the first entry that matches, and the empty state set matches everything, so
 * the checked icon must come first or it would never show.
 */
public static String  _setcircularbutton(BA _ba,ConcreteViewWrapper _button,String _unchecked,String _checked,int _size,int _color) throws Exception{
StateListDrawable _sld = new StateListDrawable();
_sld.addState(new int[]{android.R.attr.state_checked},(Drawable)(mbbl.createIconDrawable(_ba,_checked,false,(float) (_size),_color).getObject()));
_sld.addState(new int[]{},(Drawable)(mbbl.createIconDrawable(_ba,_unchecked,false,(float) (_size),_color).getObject()));
((CompoundButton)(_button.getObject())).setButtonDrawable(_sld);
return "";
}
public static String  _styledialogpanel(BA _ba,PanelWrapper _pnl) throws Exception{
_pnl.setColor(Colors.White);
return "";
}
}
