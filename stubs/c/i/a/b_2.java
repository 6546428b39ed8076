// Stand-in for the InMobi SDK's request status (under its shrunk name): carries nothing, not the
// real SDK.
package c.i.a;

public class b_2 {
}
