package tanmo.host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Part of the stand-in for the phone: Robolectric hosts the app here. Robolectric instruments every
 * class under android.*, which would add its own field to the app's API models in
 * android.bignerdranch (and so to every request that Utils.getObjectToMap flattens); on a phone
 * those classes are left as they are, so they are here too.
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotInstrumentPackage("android.bignerdranch")
                .build();
    }
}
