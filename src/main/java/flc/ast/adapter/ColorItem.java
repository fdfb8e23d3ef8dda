package flc.ast.adapter;

/**
 * One swatch of a colour list: the colour resource and whether it is the chosen one.
 */
public class ColorItem {
    public int colorRes;
    public boolean checked;

    public ColorItem(int colorRes, boolean checked) {
        this.colorRes = colorRes;
        this.checked = checked;
    }
}
