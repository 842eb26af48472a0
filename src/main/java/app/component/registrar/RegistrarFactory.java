/*
 * Builds components for a dependency container, with behaviour chosen by a factory ID shared
 * through three constant instances. IDs 0 and 1 delegate to the transport and installations
 * registrars. Any other ID collects the container's set of VersionEntry components and pairs it
 * with one process-wide VersionRegistry that is created on first use.
 */
package app.component.registrar;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.Set;

import lazy.DependencyContainer;
import lazy.DependencyRuntime;
import lazy.InstanceFactory;

import version.VersionEntry;
import version.VersionPublisher;
import version.VersionRegistry;

public final class RegistrarFactory implements InstanceFactory {
  public final int factoryId;
  public static final RegistrarFactory TRANSPORT = new RegistrarFactory(0);
  public static final RegistrarFactory INSTALLATIONS = new RegistrarFactory(1);
  public static final RegistrarFactory COMPONENTS = new RegistrarFactory(2);

  public RegistrarFactory(int i) {
    this.factoryId = i;
  }

  @Override
  public final Object create(DependencyContainer componentContainer) {
    switch (this.factoryId) {
      case 0:
        return TransportRegistrar.a(componentContainer);
      case 1:
        return FirebaseInstallationsRegistrar.a(componentContainer);
      default:
        // The container must be a DependencyRuntime, or this cast throws ClassCastException.
        Set setOf = ((DependencyRuntime) componentContainer).getSet(VersionEntry.class);
        // Lazily create the shared registry with double-checked locking.
        VersionRegistry registry = VersionRegistry.instance;
        if (registry == null) {
          synchronized (VersionRegistry.class) {
            // The field is read again inside the lock, so two threads that both saw null still
            // create only one registry.
            registry = VersionRegistry.instance;
            if (registry == null) {
              registry = new VersionRegistry(0);
              VersionRegistry.instance = registry;
            }
          }
        }
        return new VersionPublisher(setOf, registry);
    }
  }
}
