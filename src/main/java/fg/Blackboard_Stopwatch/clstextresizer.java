/*
 * Sizes the text of a button or label so it fills the view's space without overflowing it.
 * _initialize must run first, because it sets up the bitmap-backed canvas that the fitting methods
 * use to measure string widths. _resizetext skips uninitialized or very narrow views and sets the
 * single-line mode. It then writes the height and width limits into _maxheight and _maxwidth and
 * calls _fitbuttontext or _fitlabeltext, which read those fields. Both fit methods start at size 6
 * and grow by 1 per step, re-measuring, until a limit is passed and they step back.
 */
package fg.Blackboard_Stopwatch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clstextresizer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.Blackboard_Stopwatch.clstextresizer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fg.Blackboard_Stopwatch.clstextresizer.class).invoke(this, new Object[] {null});
        else
			   ba.raiseEvent2(null, true, "class_globals", false);
    }
 
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
public anywheresoftware.b4a.objects.StringUtils _stringutils = null;
public float _textsize = 0f;
public int _textheight = 0;
/**
 * Limits in pixels, written by _resizetext before each fit; calling a fit method directly reuses
 * the previous limits, which are 0 after _class_globals.
 */
public int _maxheight = 0;
public int _textwidth = 0;
public int _maxwidth = 0;
public fg.PreferenceMenu.mallgemein _allgemeinmodule = null;
public fg.PreferenceMenu.testactivity _testactivitymodule = null;
public fg.Blackboard_Stopwatch.main _main = null;
public fg.Blackboard_Stopwatch.starter _starter = null;
public fg.Blackboard_Stopwatch.mlanguage _mlanguage = null;
public fg.Blackboard_Stopwatch.mbbl _bblhelper = null;
public fg.Blackboard_Stopwatch.mpreferencemenu _mpreferencemenu = null;
public fg.Blackboard_Stopwatch.mallg _mallg = null;
public fg.Blackboard_Stopwatch.smstopwatch _smstopwatch = null;
public fg.Blackboard_Stopwatch.httputils2service _httputils2service = null;
public String _class_globals() throws Exception{
_bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
_textsize = 0f;
_textheight = 0;
_maxheight = 0;
_textwidth = 0;
_maxwidth = 0;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Small mutable bitmap, only used so the canvas can measure strings
_bitmap.InitializeMutable((int) (2),(int) (2));
// The canvas draws into the 2x2 bitmap, but only its MeasureStringWidth is used, so no text is
// ever drawn.
_canvas.Initialize2((android.graphics.Bitmap)(_bitmap.getObject()));
return "";
}
public String  _fitbuttontext(anywheresoftware.b4a.objects.ButtonWrapper _butlabel,String _buttontext) throws Exception{
// If the text is already taller than _maxheight at size 6, the loop never runs and the size stays
// 6, whatever the width.
_butlabel.setTextSize((float) (6));
_textsize = _butlabel.getTextSize();
_textheight = _stringutils.MeasureMultilineTextHeight(_butlabel.getObject(),BA.ObjectToCharSequence(_buttontext));
_textwidth = (int) (_canvas.MeasureStringWidth(_buttontext,(android.graphics.Typeface)(_butlabel.getTypeface()),_textsize));
// Grow the text until it no longer fits, then step back
while (_textheight<=_maxheight) {
_textsize = (float) (_textsize+1);
_butlabel.setTextSize(_textsize);
_textheight = _stringutils.MeasureMultilineTextHeight(_butlabel.getObject(),BA.ObjectToCharSequence(_buttontext));
_textwidth = (int) (_canvas.MeasureStringWidth(_buttontext,(android.graphics.Typeface)(_butlabel.getTypeface()),_textsize));
// Buttons stop when the width reaches the limit or the height passes it, and then back off two
// steps. Example: if size 20 is the first to fail, the button ends at 18.
if (_textwidth>=_maxwidth || _textheight>_maxheight) { 
_butlabel.setTextSize((float) (_textsize-2));
if (true) break;
 };
 }
;
return "";
}
public String  _fitlabeltext(anywheresoftware.b4a.objects.LabelWrapper _classlabel,String _origlabeltext) throws Exception{
String _longestline = "";
String[] _splittext = null;
int _lastelement = 0;
int _i = 0;
int _longestlength = 0;
_longestline = _origlabeltext;
// Splits on the line break; text without one yields a single element, so _longestline keeps the
// whole text.
_splittext = anywheresoftware.b4a.keywords.Common.Regex.Split(__c.CRLF,_origlabeltext);
// The width check uses the longest line of multi-line text
if (_splittext.length>1) { 
_lastelement = (int) (_splittext.length-1);
{
final int step10 = 1;
final int limit10 = _lastelement;
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
// Lines are ranked by character count, and the strict comparison keeps the earlier of two equally
// long lines.
if (_splittext[_i].length()>_longestlength) { 
_longestlength = _splittext[_i].length();
_longestline = _splittext[_i];
 };
 }
};
 };
_classlabel.setTextSize((float) (6));
_textsize = _classlabel.getTextSize();
_textheight = _stringutils.MeasureMultilineTextHeight(_classlabel.getObject(),BA.ObjectToCharSequence(_origlabeltext));
// This first width is never tested; only measurements taken inside the loop decide when to stop.
_textwidth = (int) (_canvas.MeasureStringWidth(_origlabeltext,(android.graphics.Typeface)(_classlabel.getTypeface()),_textsize));
// Grow the text until it no longer fits, then step back
while (_textheight<=_maxheight) {
_textsize = (float) (_textsize+1);
_classlabel.setTextSize(_textsize);
_textheight = _stringutils.MeasureMultilineTextHeight(_classlabel.getObject(),BA.ObjectToCharSequence(_origlabeltext));
_textwidth = (int) (_canvas.MeasureStringWidth(_longestline,(android.graphics.Typeface)(_classlabel.getTypeface()),_textsize));
// Labels stop only when a limit is strictly exceeded, and back off one step: if size 20 is the
// first to fail, the label ends at 19.
if (_textwidth>_maxwidth || _textheight>_maxheight) { 
_classlabel.setTextSize((float) (_textsize-1));
if (true) break;
 };
 }
;
return "";
}
/**
 * Follows the same steps as _fitlabeltext, except that the width is always measured over the whole
 * original text rather than its longest line.
 */
public String  _setlabeltextsize_old(anywheresoftware.b4a.objects.LabelWrapper _classlabel,String _origlabeltext) throws Exception{
_classlabel.setTextSize((float) (6));
_textsize = _classlabel.getTextSize();
_textheight = _stringutils.MeasureMultilineTextHeight(_classlabel.getObject(),BA.ObjectToCharSequence(_origlabeltext));
_textwidth = (int) (_canvas.MeasureStringWidth(_origlabeltext,(android.graphics.Typeface)(_classlabel.getTypeface()),_textsize));
while (_textheight<=_maxheight) {
_textsize = (float) (_textsize+1);
_classlabel.setTextSize(_textsize);
_textheight = _stringutils.MeasureMultilineTextHeight(_classlabel.getObject(),BA.ObjectToCharSequence(_origlabeltext));
_textwidth = (int) (_canvas.MeasureStringWidth(_origlabeltext,(android.graphics.Typeface)(_classlabel.getTypeface()),_textsize));
if (_textwidth>_maxwidth || _textheight>_maxheight) { 
_classlabel.setTextSize((float) (_textsize-1));
if (true) break;
 };
 }
;
return "";
}
public String  _setsingleline(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,boolean _value) throws Exception{
anywheresoftware.b4j.object.JavaObject _javaobject = null;
_javaobject = new anywheresoftware.b4j.object.JavaObject();
// Wraps the view's native object so that setSingleLine, a TextView method, can be called through
// reflection.
_javaobject = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _view.getObject());
_javaobject.RunMethod("setSingleLine",new Object[]{_value});
return "";
}
public String  _resizetext(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,String _text,float _factor,boolean _onelineonly) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _butbuttonwrapper = null;
anywheresoftware.b4a.objects.LabelWrapper _lbllabelwrapper = null;
// An uninitialized view is left unchanged.
if (anywheresoftware.b4a.keywords.Common.Not(_view.IsInitialized())) { 
if (true) return "";
 };
// Too narrow to fit any text
if (_view.getWidth()<__c.DipToCurrent((int) (30))) { 
if (true) return "";
 };
_setsingleline(_view,_onelineonly);
// Buttons are tested first because a Button is also a TextView; every other view goes to the label
// branch, which casts it to TextView.
if (_view.getObjectOrNull() instanceof android.widget.Button) { 
_butbuttonwrapper = new anywheresoftware.b4a.objects.ButtonWrapper();
_butbuttonwrapper = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button) (_view.getObject()));
// The factor is not used for buttons. Example at a density of 1: a button 100 pixels high and 200
// wide gets limits of 86 and 190.
_maxheight = (int) (_butbuttonwrapper.getHeight()-__c.DipToCurrent((int) (14)));
_maxwidth = (int) (_butbuttonwrapper.getWidth()-__c.DipToCurrent((int) (10)));
_fitbuttontext(_butbuttonwrapper,_text);
 }else {
_lbllabelwrapper = new anywheresoftware.b4a.objects.LabelWrapper();
_lbllabelwrapper = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView) (_view.getObject()));
// For labels the height is scaled by the factor, while the width loses 5 dip. Example at density
// 1: an 80 by 120 label with factor 0.9 gets limits of 72 and 115.
_maxheight = (int) (_lbllabelwrapper.getHeight()*_factor);
_maxwidth = (int) (_lbllabelwrapper.getWidth()-__c.DipToCurrent((int) (5)));
_fitlabeltext(_lbllabelwrapper,_text);
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No sub is dispatched by name; every call reports the sub as not found.
return BA.SubDelegator.SubNotFound;
}
}
