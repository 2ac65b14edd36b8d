/*
 * Callback that passes on a chosen home configuration entry.
 */
package app.home.ui;

import meta.uemapp.gfy.model.HomeConfigModel;

public interface HomeConfigListener {
    void onConfigSelected(HomeConfigModel.HomeConfigInfo info);
}
