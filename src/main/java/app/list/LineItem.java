/*
 * Plain holder for a line's id, URL and name; the adapter shows only the name.
 */
package app.list;

public class LineItem {
    public String lineId;
    public String lineUrl;
    public String name;
}
