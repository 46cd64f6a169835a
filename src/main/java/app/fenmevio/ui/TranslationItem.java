package app.fenmevio.ui;

/**
 * Mutable record for one list entry, holding its display text, local file name, source path and
 * its download, active and selection state.
 */
public final class TranslationItem
{
  /**
   * Zero-based position assigned by the loader.
   */
  public int index;
  public String name;
  public String description;
  /**
   * File name under the data directory's cuz folder; the delete handler removes this file.
   */
  public String fileName;
  public boolean downloaded;
  public boolean active;
  public boolean selected = false;
  public String path;
  
  public TranslationItem(String name)
  {
    this.name = name;
  }
  
  public TranslationItem(int index, String name, String description, String fileName, String path, boolean downloaded)
  {
    this.index = index;
    this.name = name;
    this.description = description;
    this.fileName = fileName;
    this.path = path;
    this.downloaded = false;
  }
}
