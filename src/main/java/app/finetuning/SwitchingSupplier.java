/*
 * Wraps another supplier and processes what its b() returns, with mode choosing how. Modes 0 and 2
 * call the source only for its effect and return X5.n_2.a. Mode 1 falls back to Y5.r_2.l when peer
 * verification fails. Mode 3 checks a file's extension, mode 4 unwraps j7.j_2 results through h(),
 * and any other mode hands the result to Y5.j_2.e1.
 */
package app.finetuning;

import java.io.File;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class SwitchingSupplier extends k6.j_2 implements j6.a_2 {
    public final j6.a_2 source;
    public final int mode;

    public SwitchingSupplier(j6.a_2 action, int i) {
        super(0);
        this.mode = i;
        this.source = action;
    }

    @Override
    public final Object b() {
        List list;
        File file;
        switch (this.mode) {
            case 0:
                this.source.b();
                return X5.n_2.a;
            case 1:
                try {
                    // the supplier can throw this checked exception without declaring it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    list = (List) this.source.b();
                } catch (SSLPeerUnverifiedException e) {
                    // Only SSLPeerUnverifiedException is caught; any other exception from the
                    // source propagates to the caller.
                    list = Y5.r_2.l;
                }
                return list;
            case 2:
                this.source.b();
                return X5.n_2.a;
        }
        switch (this.mode) {
            case 3:
                File file2 = (File) this.source.b();
                k6.h_2.f("<this>", file2);
                String name = file2.getName();
                k6.h_2.e("getName(...)", name);
                // B7.f.i0 of the name with '.' and an empty default must equal preferences_pb.
                // Otherwise an IllegalStateException naming the file is thrown and no file is
                // returned.
                if (k6.h_2.a(B7.f.i0(name, '.', ""), "preferences_pb")) {
                    file = file2;
                } else {
                    throw new IllegalStateException(
                            ("File extension for file: " + file2 + " does not match required extension for Preferences file: preferences_pb").toString()
                    );
                }
                return file;
            case 4:
                j7.n_2 scope = (j7.n_2) this.source.b();
                return scope instanceof j7.j_2 ? ((j7.j_2) scope).h() : scope;
            default:
                return Y5.j_2.e1((Iterable) this.source.b());
        }
    }
}
