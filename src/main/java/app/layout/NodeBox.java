package app.layout;

/** The live box of a node in a LayoutGraph: its upper left corner and its size. */
public class NodeBox
{
  private double x;

  private double y;

  private double width;

  private double height;

  public double getX() {
    return this.x;
  }

  public double getY() {
    return this.y;
  }

  public double getWidth() {
    return this.width;
  }

  public double getHeight() {
    return this.height;
  }

  public void setLocation(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public void setSize(double width, double height) {
    this.width = width;
    this.height = height;
  }
}
