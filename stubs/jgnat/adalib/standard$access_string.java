// Stand-in for the JGNAT runtime (jgnat.adalib), which no registry serves: an access to a String, with its Ada bounds.
package jgnat.adalib;

public final class standard$access_string {
    public byte[] all;
    public int first;
    public int last;
}
