package uni.tanmoApp.util;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * BaseActivity that inflates the binding named by its subclass's type argument into viewBinding
 * and shows it. Subclasses without a type argument set their own content view.
 */
public abstract class newBaseActivity<T extends ViewBinding> extends BaseActivity {
    protected T viewBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> bindingClass = bindingClass();
        if (bindingClass != null) {
            try {
                viewBinding = (T) bindingClass.getMethod("inflate", LayoutInflater.class)
                        .invoke(null, getLayoutInflater());
            } catch (Exception e) {
                throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
            }
            setContentView(viewBinding.getRoot());
        }
    }

    /**
     * The type argument given to newBaseActivity by the nearest subclass that names one.
     */
    private Class<?> bindingClass() {
        for (Class<?> c = getClass(); c != newBaseActivity.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    return (Class<?>) arg;
                }
            }
        }
        return null;
    }
}
