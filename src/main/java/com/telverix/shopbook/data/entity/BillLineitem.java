/*
 * Maps one line of a bill in loyalty_bill_lineitems, keyed by sequence id plus organization id.
 * Its organization and bill links only read their columns. What gets stored is orgId and billId,
 * which takeKeys copies from those links just before insert, so callers set the links rather than
 * the numbers.
 */
package com.telverix.shopbook.data.entity;

import java.io.Serializable;
import javax.persistence.*;
import lombok.*;
import org.hibernate.annotations.JoinColumnOrFormula;
import org.hibernate.annotations.JoinColumnsOrFormulas;
import org.hibernate.annotations.JoinFormula;

/** A line item of a bill; the id comes from bill_lineitem_seq, as for the bulk INSERTs. */
@Entity
@Table(name = "loyalty_bill_lineitems")
@Getter
@Setter
@IdClass(BillLineitem.BillLineitemPK.class)
public class BillLineitem {
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "bill_lineitem_seq")
  @SequenceGenerator(name = "bill_lineitem_seq", sequenceName = "bill_lineitem_seq", allocationSize = 1)
  private long id;
  @Id @Column(name = "org_id") private int orgId;
  @ManyToOne @JoinColumn(name = "org_id", insertable = false, updatable = false)
  private Organization organization;
  /**
   * Joins on loyalty_log_id and org_id together because Bill's key has both parts, and setting
   * bill alone writes nothing until takeKeys runs.
   */
  @ManyToOne
  @JoinColumns({
    @JoinColumn(name = "loyalty_log_id", referencedColumnName = "id", insertable = false, updatable = false),
    @JoinColumn(name = "org_id", referencedColumnName = "org_id", insertable = false, updatable = false)
  })
  private Bill bill;
  @Column(name = "loyalty_log_id") private long billId;
  @ManyToOne
  @JoinColumnsOrFormulas({
    @JoinColumnOrFormula(column = @JoinColumn(name = "user_id", referencedColumnName = "id")),
    @JoinColumnOrFormula(formula = @JoinFormula(value = "org_id", referencedColumnName = "org_id"))
  })
  private User user;
  @ManyToOne
  @JoinColumnsOrFormulas({
    @JoinColumnOrFormula(column = @JoinColumn(name = "store_id", referencedColumnName = "id")),
    @JoinColumnOrFormula(formula = @JoinFormula(value = "org_id", referencedColumnName = "org_id"))
  })
  private StoreUnit store;
  private int serial;
  private String itemCode, description;
  private float rate, value, discountValue, amount;
  @Column(name = "qty") private float quantity;

  public void setPk(BillLineitemPK pk) {
    id = pk.getId();
    orgId = pk.getOrgId();
  }

  /**
   * Needs organization and bill set, or it throws NullPointerException. For example, organization
   * 3 and bill 42 give orgId 3 and billId 42.
   */
  @PrePersist
  void takeKeys() {
    orgId = organization.getId();
    billId = bill.getId();
  }

  @Data
  @NoArgsConstructor
  @AllArgsConstructor
  public static class BillLineitemPK implements Serializable {
    private long id;
    private int orgId;
  }
}
