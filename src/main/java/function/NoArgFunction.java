package function;

public interface NoArgFunction {
    Object invoke();
}
