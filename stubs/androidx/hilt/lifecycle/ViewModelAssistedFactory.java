// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (not served): the factory that each
// checked-in *_AssistedFactory implements and each *_HiltModule binds into a map keyed by the
// ViewModel's class name.
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    @NonNull
    T create(@NonNull SavedStateHandle handle);
}
