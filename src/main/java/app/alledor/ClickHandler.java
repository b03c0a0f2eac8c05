package app.alledor;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int value = ScreenState.current;
    }
}
