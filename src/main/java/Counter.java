// Opaque switch read by the layouts and loops: nothing sets it, and any non-zero value turns them off
public class Counter {
	public static int count;
}
