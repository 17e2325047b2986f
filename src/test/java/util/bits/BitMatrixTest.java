/*
 * Checks BitMatrix's set, setFlag and get with its row-by-row text form, and that BytePair keeps
 * the very arrays it is given, not copies.
 */
package util.bits;

import static org.junit.Assert.*;

import org.junit.Test;

public class BitMatrixTest {
  @Test public void setGetAndPrintRowByRow() {
    BitMatrix matrix = new BitMatrix(3, 2);
    matrix.set(2, 0, 257);
    matrix.setFlag(0, 1, true);
    matrix.set(1, 1, 7);
    assertEquals(1, matrix.get(2, 0));
    assertEquals(" 0 0 1\n 1   0\n", matrix.toString());
  }

  @Test public void bytePairKeepsTheArraysItWasGiven() {
    byte[] x = {1}, y = {2};
    BytePair pair = new BytePair(x, y);
    x[0] = 9;
    assertSame(y, pair.y);
    assertEquals(9, pair.x[0]);
  }
}
