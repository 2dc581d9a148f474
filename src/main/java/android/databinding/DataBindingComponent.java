package android.databinding;

/**
 * 数据绑定库要求每个应用提供的组件接口；本应用没有实例级的BindingAdapter，所以为空
 */
public interface DataBindingComponent {
}
