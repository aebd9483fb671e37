/*
 * Creates view models reflectively through PageTurnUtils.newInstanceOf; the class-reference and
 * extras overloads both funnel into create.
 */
package unnamed;

/**
 * 创建 ViewModel 的工厂，忽略 CreationExtras。
 */
public class ViewModelFactory implements ViewModelProviderFactory {

    public static ViewModelFactory instance;

    @Override
    public Disposable create(Class modelClass) {
        return PageTurnUtils.newInstanceOf(modelClass);
    }

    @Override
    public Disposable createWithExtras(Class modelClass, CreationExtras creationExtras) {
        return create(modelClass);
    }

    @Override
    public final Disposable createForClass(ClassReference classReference, CreationExtras creationExtras) {
        // Converts the class reference to a Java class first.
        return createWithExtras(Constants.toJavaClass(classReference), creationExtras);
    }
}
