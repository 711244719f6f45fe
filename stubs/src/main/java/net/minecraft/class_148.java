// Stand-in for the game's ReportedException (class_148): an exception carrying a crash report.
package net.minecraft;

public class class_148 extends RuntimeException {
    private final class_128 report;

    public class_148(class_128 report) {
        super(report.message, report.method_564());
        this.report = report;
    }

    public class_128 method_631() {
        return report;
    }
}
