package app.table;

import java.util.ArrayList;
import java.util.List;

class LabeledItem
{
  /**
   * Never set here.
   */
  static boolean strictMode;

  /**
   * The label texts, in the order they were added.
   */
  private final List labels = new ArrayList();

  void addLabel(String text)
  {
    labels.add(text);
  }

  int getLabelCount()
  {
    return labels.size();
  }

  /**
   * Returns the text of the first label.
   */
  String getLabelText()
  {
    return (String) labels.get(0);
  }

  /**
   * The key this item's elements are registered under: the item itself.
   */
  Object getKey()
  {
    return this;
  }

  /**
   * Registers the wrapper at its handle under this item's key.
   */
  void attach(ElementWrapper wrapper)
  {
    wrapper.getHandle().register(getKey(), wrapper);
  }
}
