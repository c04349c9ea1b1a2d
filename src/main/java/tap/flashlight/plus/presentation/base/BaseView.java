package tap.flashlight.plus.presentation.base;

import com.a.a.g;

/**
 * Shared view contract for fragments; declares nothing beyond g.
 */
public interface BaseView extends g {


}
