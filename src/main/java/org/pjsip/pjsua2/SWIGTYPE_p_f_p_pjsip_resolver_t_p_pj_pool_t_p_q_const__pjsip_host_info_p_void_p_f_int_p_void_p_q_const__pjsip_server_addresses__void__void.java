/*
 * Opaque SWIG handle that stores a native address as a long and exposes it only to code in the
 * same package or subclasses. It frees nothing and keeps no other state.
 */
package org.pjsip.pjsua2;

public class SWIGTYPE_p_f_p_pjsip_resolver_t_p_pj_pool_t_p_q_const__pjsip_host_info_p_void_p_f_int_p_void_p_q_const__pjsip_server_addresses__void__void {
  private transient long swigCPtr;

  /**
   * The boolean flag is ignored, and only the address is stored.
   */
  protected SWIGTYPE_p_f_p_pjsip_resolver_t_p_pj_pool_t_p_q_const__pjsip_host_info_p_void_p_f_int_p_void_p_q_const__pjsip_server_addresses__void__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_f_p_pjsip_resolver_t_p_pj_pool_t_p_q_const__pjsip_host_info_p_void_p_f_int_p_void_p_q_const__pjsip_server_addresses__void__void obj) {
    // A null handle maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected SWIGTYPE_p_f_p_pjsip_resolver_t_p_pj_pool_t_p_q_const__pjsip_host_info_p_void_p_f_int_p_void_p_q_const__pjsip_server_addresses__void__void() {
    this(0, false);
  }

}
