/*
 * Holds the text of a header row, such as the participant count label.
 */
package unnamed;

public final class TextHeader {
    public String text;

    public TextHeader(String text) {
        this.text = text;
    }

}
