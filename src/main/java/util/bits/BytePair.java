/*
 * Holds the two byte arrays x and y exactly as passed in, without copying them.
 */
package util.bits;

public final class BytePair{
  public final byte[] x;
  public final byte[] y;

  public BytePair(byte[] x, byte[] y){
    this.x = x;
    this.y = y;
  }
}
