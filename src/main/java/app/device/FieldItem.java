package app.device;

/**
 * One selectable field: a fixed name, with a title and checked state that can be changed.
 */
public final class FieldItem {
    public final String fieldName;
    public String title;
    public boolean checked;

    public FieldItem(String fieldName, String title, boolean checked) {
        super();
        this.fieldName = fieldName;
        this.title = title;
        this.checked = checked;
        this.name = fieldName;
    }

    /** The field's name (the category setting's name of fieldName). */
    public final String name;

    /** Whether the field is shown (read as isChecked or isDisplay by the settings screens). */
    public boolean isChecked() {
        return checked;
    }

    public boolean isDisplay() {
        return checked;
    }
}
