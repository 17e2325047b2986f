/*
 * Byte grid indexed as bits[y][x], so x is the column and y the row. get, set and setFlag all
 * follow that order, and indexes outside width by height throw ArrayIndexOutOfBoundsException.
 */
package util.bits;

/// A grid of byte values addressed by (x, y), stored row by row.
public final class BitMatrix{
  public final byte[][] bits;
  public final int width;
  public final int height;

  public BitMatrix(int width, int height){
    this.bits = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public byte get(int x, int y){
    return bits[y][x];
  }

  @Override
  public String toString(){
    // The capacity is two characters per cell plus two. A 3x2 grid needs 12 characters plus 2
    // newlines, which is 14 and matches exactly, while taller grids make the builder grow.
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y){
      for (int x = 0; x < width; ++x){
        if (this.get(x, y) == 0){
          result.append(" 0");
        } else if(get(x, y) == 1){
          result.append(" 1");
        } else{
          result.append("  ");
        }
      }
      result.append('\n');
    }
    return result.toString();
  }

  public void set(int x, int y, int bit){
    // The cast keeps only the low eight bits, so 256 is stored as 0.
    bits[y][x] = (byte) bit;
  }

  public void setFlag(int x, int y, boolean flag){
    bits[y][x] = (byte) (flag ? 1 : 0);
  }
}
