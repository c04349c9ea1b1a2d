/*
 * MVP fragment base implementing BaseView that dismisses its progressDialog, if it is still
 * showing, when the view is destroyed, so the dialog cannot outlive the view.
 */
package tap.flashlight.plus.presentation.base;

import android.app.ProgressDialog;

public class BaseFragment extends com.arellomobile.mvp.MvpAppCompatFragment implements BaseView {


    protected ProgressDialog progressDialog;


    protected void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissProgress();
    }
}
