/*
 * A component Factory whose kind picks which registrar call builds the object from the stored key
 * and the container handed to create.
 */
package perf.startup;

import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import components.ComponentContainer;
import components.ComponentKey;
import components.Factory;

public final class ComponentFactory implements Factory {
  public final ComponentKey container;
  public final int kind;

  public ComponentFactory(ComponentKey container, int kind) {
    this.kind = kind;
    this.container = container;
  }

  @Override
  public final Object create(ComponentContainer container) {
    // Kind 0 goes to the perf registrar; every other value, not just 1, falls to the remote config
    // registrar.
    switch (kind){
      case 0:
        return FirebasePerfRegistrar.b(this.container, container);
      default:
        return RemoteConfigRegistrar.a(this.container, container);
    }
  }
}
