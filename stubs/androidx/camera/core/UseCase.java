// Stand-in for the early CameraX alpha API (see CameraX.java): the base of the use cases.
package androidx.camera.core;

public abstract class UseCase {
}
