// Stand-in for the IronSource SDK's error type (under its shrunk name; never reported by the
// stand-in), not the real SDK.
package c.j.d.r1;

public class c_2 {
}
