package com.minikara.mydot.android;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Robolectric has no GPU: this stands for the device's GL. Every call does nothing and answers 0,
 * false, "" or null, except where libGDX stops on that answer: what it creates gets a handle, shaders
 * compile and link, and a frame buffer is complete.
 */
final class NoGpuGL {
    static final GL20 GL = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
            (proxy, method, args) -> {
                String name = method.getName();
                if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                    if ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)
                        ((IntBuffer) args[2]).put(0, 1);
                    return null;
                }
                if (name.equals("glCheckFramebufferStatus"))
                    return GL20.GL_FRAMEBUFFER_COMPLETE;
                Class<?> answer = method.getReturnType();
                if (answer == int.class)
                    return name.startsWith("glCreate") ? 1 : 0;
                if (answer == boolean.class)
                    return false;
                if (answer == float.class)
                    return 0f;
                return answer == String.class ? "" : null;
            });
}
