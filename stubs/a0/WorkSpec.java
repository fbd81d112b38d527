// Stand-in for WorkManager's WorkSpec (not on Maven Central): only the members this project calls.
package a0;

public class WorkSpec {
    public String id;
}
