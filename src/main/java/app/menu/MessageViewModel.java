package app.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Messages between the banners and the menus: a menu key to run, and whether the banners move.
 */
public class MessageViewModel extends ViewModel {
    private final MutableLiveData<String> menuAction = new MutableLiveData<>("");
    private final MutableLiveData<Boolean> autoScroll = new MutableLiveData<>(Boolean.TRUE);

    public LiveData<String> getMenuAction() {
        return menuAction;
    }

    public void setMenuAction(String key) {
        menuAction.setValue(key);
    }

    public LiveData<Boolean> getAutoScroll() {
        return autoScroll;
    }

    public void setAutoScroll(Boolean scrolling) {
        autoScroll.setValue(scrolling);
    }
}
