package proto.ext;

import U6.C_2;
import U6.G_2;
import U6.W_2;
import U6.Z_2;
import U6.d_2;
import U6.g_2;
import U6.j_2;
import U6.l_2;
import U6.t_2;
import U6.y_2;

import a7.Q_2;
import a7.i_2;
import a7.o;
import a7.p_2;

/**
 * Every field here must also be added in registerAllExtensions. An extension that is never
 * registered is not available through the registry passed in.
 */
public abstract class ProtoExtensions {
    /**
     * The only INT32 extension. It is number 151 on C_2.v, with 0 as its default.
     */
    public static final o intExtension = p_2.h(C_2.v, 0, null, 151, Q_2.INT32, Integer.class);
    public static final o messageExtensionU = p_2.g(j_2.U, g_2.r, 150, Q_2.MESSAGE, g_2.class);
    public static final o messageExtensionL = p_2.g(l_2.t, g_2.r, 150, Q_2.MESSAGE, g_2.class);
    public static final o messageExtensionY = p_2.g(y_2.F, g_2.r, 150, Q_2.MESSAGE, g_2.class);
    /**
     * G_2.F already uses extension numbers 150, 151, 152 and 153. Each number may appear only once
     * per extended type, so another extension on G_2.F needs a new number.
     */
    public static final o messageExtensionG = p_2.g(G_2.F, g_2.r, 150, Q_2.MESSAGE, g_2.class);
    public static final o messageExtensionG152 = p_2.g(G_2.F, g_2.r, 152, Q_2.MESSAGE, g_2.class);
    public static final o messageExtensionG153 = p_2.g(G_2.F, g_2.r, 153, Q_2.MESSAGE, g_2.class);
    public static final o messageExtensionD = p_2.h(G_2.F, d_2.A, d_2.A, 151, Q_2.MESSAGE, d_2.class);
    public static final o messageExtensionT = p_2.g(t_2.r, g_2.r, 150, Q_2.MESSAGE, g_2.class);
    public static final o messageExtensionZ = p_2.g(Z_2.w, g_2.r, 150, Q_2.MESSAGE, g_2.class);
    public static final o messageExtensionQ = p_2.g(U6.Q_2.E, g_2.r, 150, Q_2.MESSAGE, g_2.class);
    public static final o messageExtensionW = p_2.g(W_2.x, g_2.r, 150, Q_2.MESSAGE, g_2.class);

    public static void registerAllExtensions(i_2 registry) {
        registry.a(intExtension);
        registry.a(messageExtensionU);
        registry.a(messageExtensionL);
        registry.a(messageExtensionY);
        registry.a(messageExtensionG);
        registry.a(messageExtensionG152);
        registry.a(messageExtensionG153);
        registry.a(messageExtensionD);
        registry.a(messageExtensionT);
        registry.a(messageExtensionZ);
        registry.a(messageExtensionQ);
        registry.a(messageExtensionW);
    }
}
