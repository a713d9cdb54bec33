// Replacement for B4A's activity marker interface.
package anywheresoftware.b4a;

public interface B4AActivity {}
