/*
 * Copies an info node and its content nodes into plain fields. Title and description are picked in
 * the device language, with English as the fallback.
 */
package unnamed;

import java.util.List;

public final class CollectionSummary {
    public String description;
    public String id;
    public String shortText;
    public String title;
    public List<SettingsNode> contents;

    public CollectionSummary(final SettingsNode info, List<SettingsNode> contents) {
        final String lang = LocaleUtils.getLanguageCode();
        this.id = info.getName();

        this.title = getLocalizedField(info, "title", lang);
        this.description = getLocalizedField(info, "description", lang);
        // shortText is read without any language lookup or fallback.
        this.shortText = info.getStringAt("short");
        this.contents = contents;
    }

    private static String getLocalizedField(SettingsNode info, String key, String lang) {
        final String localized = info.getStringAt(key, lang);
        // For language "fr" with only an English title, the English one is used; if the English
        // lookup also finds nothing, its result is kept as is.
        return localized != null ? localized : info.getStringAt(key, "en");
    }
}
