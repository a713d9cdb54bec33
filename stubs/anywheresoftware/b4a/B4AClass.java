// Replacement for B4A's class base: an instance holds its own BA once initialized.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		public BA ba;
		public boolean IsInitialized() { return ba != null; }
	}
}
