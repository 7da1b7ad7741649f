package app.di;

public final class ModelFactory implements Pb.c_2 {
  @Override
  public final Object get() {
    // Each get call returns a new Lb.i_2; nothing is cached here.
    return new Lb.i_2();
  }
}
