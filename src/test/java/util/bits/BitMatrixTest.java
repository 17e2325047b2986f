package util.bits;

import static org.junit.Assert.*;

import org.junit.Test;

public class BitMatrixTest {
  @Test public void setGetAndPrintRowByRow() {
    BitMatrix m = new BitMatrix(3, 2);
    m.set(2, 0, 257);
    m.setFlag(0, 1, true);
    m.set(1, 1, 7);
    assertEquals(1, m.get(2, 0));
    assertEquals(" 0 0 1\n 1   0\n", m.toString());
  }

  @Test public void bytePairKeepsTheArraysItWasGiven() {
    byte[] x = {1}, y = {2};
    BytePair p = new BytePair(x, y);
    x[0] = 9;
    assertSame(y, p.y);
    assertEquals(9, p.x[0]);
  }
}
