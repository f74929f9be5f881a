// Stand-in for Forge's runtime enum extension: create(String, ...) of an IExtensibleEnum enum is rewritten as it loads
// to build the constant through IExtensibleEnum.Extender.
package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.Arrays;

import net.bytebuddy.agent.ByteBuddyAgent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Rewrites enums as they load, once installed through a Byte Buddy agent, and only enums
 * implementing IExtensibleEnum; any other class is left unchanged. In each such enum, every static
 * create method whose first parameter is a String and which returns that enum loses its original
 * code. Its new body fills two arrays: one with the types of the remaining parameters, using the
 * TYPE class for primitives, and one with their boxed values. It passes both arrays, the enum
 * class and the name to IExtensibleEnum.Extender.newConstant and casts the result back to the
 * enum.
 */
public final class EnumExtender implements ClassFileTransformer {
    private static final String EXTENSIBLE = "net/minecraftforge/common/IExtensibleEnum";
    private static boolean installed;

    /** Installs the transformer; classes loaded before this call keep their create bodies. */
    public static synchronized void install() {
        if (installed) return;
        Instrumentation instrumentation = ByteBuddyAgent.install();
        instrumentation.addTransformer(new EnumExtender());
        installed = true;
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        ClassReader reader = new ClassReader(bytes);
        if ((reader.getAccess() & Opcodes.ACC_ENUM) == 0 || !Arrays.asList(reader.getInterfaces()).contains(EXTENSIBLE)) return null;
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        String self = "L" + className + ";";
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                Type[] args = Type.getArgumentTypes(desc);
                boolean create = name.equals("create") && (access & Opcodes.ACC_STATIC) != 0 && Type.getReturnType(desc).getDescriptor().equals(self)
                        && args.length > 0 && args[0].getDescriptor().equals("Ljava/lang/String;");
                MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                if (!create) return mv;
                mv.visitCode();
                mv.visitLdcInsn(Type.getObjectType(className));
                mv.visitVarInsn(Opcodes.ALOAD, 0);
                mv.visitLdcInsn(args.length - 1);
                mv.visitTypeInsn(Opcodes.ANEWARRAY, "java/lang/Class");
                for (int i = 1; i < args.length; i++) {
                    mv.visitInsn(Opcodes.DUP);
                    mv.visitLdcInsn(i - 1);
                    if (args[i].getSort() == Type.OBJECT || args[i].getSort() == Type.ARRAY) {
                        mv.visitLdcInsn(args[i]);
                    } else {
                        mv.visitFieldInsn(Opcodes.GETSTATIC, wrapper(args[i]), "TYPE", "Ljava/lang/Class;");
                    }
                    mv.visitInsn(Opcodes.AASTORE);
                }
                mv.visitLdcInsn(args.length - 1);
                mv.visitTypeInsn(Opcodes.ANEWARRAY, "java/lang/Object");
                int slot = 1;
                for (int i = 1; i < args.length; i++) {
                    mv.visitInsn(Opcodes.DUP);
                    mv.visitLdcInsn(i - 1);
                    mv.visitVarInsn(args[i].getOpcode(Opcodes.ILOAD), slot);
                    if (args[i].getSort() != Type.OBJECT && args[i].getSort() != Type.ARRAY) {
                        mv.visitMethodInsn(Opcodes.INVOKESTATIC, wrapper(args[i]), "valueOf", "(" + args[i].getDescriptor() + ")L" + wrapper(args[i]) + ";", false);
                    }
                    mv.visitInsn(Opcodes.AASTORE);
                    slot += args[i].getSize();
                }
                mv.visitMethodInsn(Opcodes.INVOKESTATIC, "net/minecraftforge/common/IExtensibleEnum$Extender", "newConstant",
                        "(Ljava/lang/Class;Ljava/lang/String;[Ljava/lang/Class;[Ljava/lang/Object;)Ljava/lang/Enum;", false);
                mv.visitTypeInsn(Opcodes.CHECKCAST, className);
                mv.visitInsn(Opcodes.ARETURN);
                mv.visitMaxs(0, 0);
                mv.visitEnd();
                return null;
            }
        }, 0);
        return writer.toByteArray();
    }

    private static String wrapper(Type type) {
        return switch (type.getSort()) {
            case Type.BOOLEAN -> "java/lang/Boolean";
            case Type.CHAR -> "java/lang/Character";
            case Type.BYTE -> "java/lang/Byte";
            case Type.SHORT -> "java/lang/Short";
            case Type.INT -> "java/lang/Integer";
            case Type.FLOAT -> "java/lang/Float";
            case Type.LONG -> "java/lang/Long";
            default -> "java/lang/Double";
        };
    }
}
