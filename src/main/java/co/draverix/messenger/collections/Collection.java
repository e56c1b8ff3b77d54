/*
 * Builds a display model for one collection from its info object and content items, picking the
 * title and description in the device language and falling back to English when that locale has no
 * value. The shortName is read without any locale.
 */
package co.draverix.messenger.collections;

import co.draverix.delta.DeltaObject;
import co.draverix.messenger.utils.LocaleUtil;

import java.util.List;

/**
 * Localized collection info together with its content items.
 */
public class Collection {

    public String collectionId;
    public String title;
    public String description;
    public String shortName;
    public List<DeltaObject> items;

    public Collection(DeltaObject collectionInfo, List<DeltaObject> contentItems) {
        String locale = LocaleUtil.getLanguage();

        collectionId = collectionInfo.getName();
        title = lookupLocalized(collectionInfo, "title", locale);
        description = lookupLocalized(collectionInfo, "description", locale);
        shortName = collectionInfo.getString("short");

        items = contentItems;
    }

    /**
     * Returns null when neither the requested locale nor English has a value for keyName, so title
     * or description can end up null.
     */
    private String lookupLocalized(DeltaObject object, String keyName, String locale) {
        String value = object.getString(keyName, locale);

        if (value == null) {
            //trying to fallback to English locale
            value = object.getString(keyName, "en");
        }

        return value;
    }
}
