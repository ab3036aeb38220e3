package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: runs {@link Host} inside Robolectric on the calls that standard input gives, one a line. */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    @Test
    public void host() throws Exception {
        Host host = new Host();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            host.run(line);
        }
        host.settle(200);
    }

    /** The first argument, if any, names the data file of the devices in range (system property devices.file). */
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("devices.file", args[0]);
        }
        Result result = JUnitCore.runClasses(ExampleHost.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
