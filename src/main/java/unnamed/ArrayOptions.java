/*
 * Collects string resource ids through Builder, turning each into its text as it is added; build()
 * copies both lists into parallel arrays on a new ArrayOptions, so labels[i] is the text of
 * resourceIds[i].
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ArrayOptions {
    public String[] labels;
    public int[] resourceIds;

    ArrayOptions(byte b) {
        this();
    }

    private ArrayOptions()
    {
    }

    public static final class Builder {
        private Context context;
        private List<String> labelList;
        private List<Integer> resourceIdList;

        public Builder(Context context) {
            this.context = context;
            labelList = new ArrayList<>();
            resourceIdList = new ArrayList<>();
        }

        public final Builder addResource(int resource) {
            resourceIdList.add(resource);
            // The text is looked up at add time, so an unknown id throws
            // Resources.NotFoundException here rather than in build().
            labelList.add(context.getResources().getString(resource));
            return this;
        }

        public final ArrayOptions build() {
            ArrayOptions arrayOptions = new ArrayOptions((byte) 0);
            arrayOptions.labels = labelList.toArray(new String[labelList.size()]);
            arrayOptions.resourceIds = new int[resourceIdList.size()];
            // Unboxes each Integer in order; a Builder with no adds gives two empty arrays.
            for (int i = 0; i < resourceIdList.size(); i++) {
                arrayOptions.resourceIds[i] = resourceIdList.get(i).intValue();
            }
            return arrayOptions;
        }
    }
}
