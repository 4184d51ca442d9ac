/*
 * Declares protobuf extensions on Kotlin metadata message types and puts them into a registry in
 * one call. Most attach a repeated, unpacked list of ProtoBuf.Annotation messages under number
 * 150, one list per extended type. ProtoBuf.Property also carries lists at 152 and 153 and a
 * single annotation argument value at 151, and ProtoBuf.Package gets an integer at 151. A parser
 * decodes extension fields only if they are in the registry it is given, so registerAllExtensions
 * must run on that registry before parsing.
 */
package proto.ext;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly; every field is
 * built once when the class is initialized.
 */
public abstract class ProtoExtensions {
    /**
     * The only INT32 extension. It is number 151 on ProtoBuf.Package, with 0 as its default.
     */
    public static final GeneratedMessageLite.GeneratedExtension intExtension = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf.Package.getDefaultInstance(), 0, null, null, 151, WireFormat.FieldType.INT32, Integer.class);
    /**
     * Repeated Annotation list at 150 on ProtoBuf.Class; the false argument marks it unpacked, as
     * message fields cannot be packed anyway. Reusing 150 on other extended types below is allowed
     * because numbers are scoped to the type they extend.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionU = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Class.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    /**
     * Same annotation list at 150, on ProtoBuf.Constructor.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionL = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Constructor.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    /**
     * Same annotation list at 150, on ProtoBuf.Function.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionY = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Function.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    /**
     * ProtoBuf.Property already uses extension numbers 150, 151, 152 and 153. Each number may appear only once
     * per extended type, so another extension on ProtoBuf.Property needs a new number.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionG = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    /**
     * Second annotation list on ProtoBuf.Property, kept apart from the one at 150 by its number
     * 152.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionG152 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 152, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    /**
     * Third annotation list on ProtoBuf.Property, at 153.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionG153 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 153, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    /**
     * Singular, not repeated: one Annotation.Argument.Value on ProtoBuf.Property at 151. Its
     * default is the empty Value instance, so reading it from a Property that lacks the field
     * gives that instance rather than null.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionD = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf.Property.getDefaultInstance(), ProtoBuf.Annotation.Argument.Value.getDefaultInstance(), ProtoBuf.Annotation.Argument.Value.getDefaultInstance(), null, 151, WireFormat.FieldType.MESSAGE, ProtoBuf.Annotation.Argument.Value.class);
    /**
     * Annotation lists at 150 on ProtoBuf.EnumEntry, ValueParameter, Type and TypeParameter, in
     * that order.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionT = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.EnumEntry.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionZ = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.ValueParameter.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionQ = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.Type.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionW = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf.TypeParameter.getDefaultInstance(), ProtoBuf.Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf.Annotation.class);

    /**
     * Adds all twelve extensions; the registry keys them by extended type and number, so the
     * several entries at 150 do not collide.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(intExtension);
        registry.add(messageExtensionU);
        registry.add(messageExtensionL);
        registry.add(messageExtensionY);
        registry.add(messageExtensionG);
        registry.add(messageExtensionG152);
        registry.add(messageExtensionG153);
        registry.add(messageExtensionD);
        registry.add(messageExtensionT);
        registry.add(messageExtensionZ);
        registry.add(messageExtensionQ);
        registry.add(messageExtensionW);
    }
}
