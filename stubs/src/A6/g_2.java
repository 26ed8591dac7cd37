// stand-in for Firebase components' ComponentRegistrarProcessor (firebase-components, served, but here it holds ML Kit's components, and ML Kit stays a stand-in (see the README)) under
// the R8 name that app/mlkit/helpers/MlKitHelper implements (the ComponentMonitor that traces each named component)
package A6;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Turns a registrar into the components to register. */
public interface g_2 {
    List a(ComponentRegistrar registrar);
}
