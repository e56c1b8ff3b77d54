/*
 * A plain country record: a name, two code strings, a calling code and a drawable id, all public
 * fields. toString returns only the name, so anything that shows a Country as text shows its name.
 */
package co.draverix.messenger.data.entity;

/**
 * Country data object
 *
 */
public class Country {
    private static final String TAG = Country.class.getSimpleName();

    public String name;
    public String code2;
    public String code3;
    public String callingCode;
    public int drawableId;

    public Country(String name, String code2, String code3, String callingCode, int drawableId) {
        this.name = name;
        this.code2 = code2;
        this.code3 = code3;
        this.callingCode = callingCode;
        this.drawableId = drawableId;
    }

    @Override
    public String toString() {
        return name;
    }

}
