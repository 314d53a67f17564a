/*
 * Fills a row view that ListAdapterFactory passes in already inflated or recycled.
 */
package app.utils;

import android.view.View;
import android.view.ViewGroup;

public interface ViewProvider {
    View getView(int position, View view,ViewGroup parent);
}
