package androidx.databinding;

/**
 * The app's data binding component, which the data binding compiler generates into each app. Every
 * binding adapter the layouts use is static (for example
 * com.selvelix.lib_base.binding.view.ViewAdapter.isVisible), so the component declares no getters.
 */
public interface DataBindingComponent {
}
