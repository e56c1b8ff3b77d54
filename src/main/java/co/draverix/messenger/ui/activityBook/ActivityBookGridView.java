/*
 * LCE view over a list of DeltaObject that declares two nested holder classes, ShowPreview and
 * Edit. Each carries a single book id, set in its constructor and only read afterwards.
 */
package co.draverix.messenger.ui.activityBook;

import co.draverix.delta.DeltaObject;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface ActivityBookGridView extends MvpLceView<List<DeltaObject>> {
    class ShowPreview {
        private String bookId;

        public ShowPreview(String bookId) {
            this.bookId = bookId;
        }

        public String getBookId() {
            return bookId;
        }
    }

    class Edit {
        private String bookId;

        public Edit(String bookId) {
            this.bookId = bookId;
        }

        public String getBookId() {
            return bookId;
        }
    }
}
