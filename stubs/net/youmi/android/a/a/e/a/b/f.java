// Stand-in for the offers SDK's handler type, which TaskHandler is passed and does not call.
package net.youmi.android.a.a.e.a.b;

public class f {
}
