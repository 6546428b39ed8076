// Stand-in for the InMobi SDK's ad info (under its shrunk name): carries nothing, not the real SDK.
package c.i.a;

public class a_2 {
}
